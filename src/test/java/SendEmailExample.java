/*
 * Runs one extension action from the system properties to, subject, body, attachment and action on
 * a set-up Main. It prints what the engine would see: the started chooser and its send extras, the
 * events pushed, and every condition polled twice.
 */
import Actions.CActExtension;
import Conditions.CCndExtension;
import Extensions.CRunAndroidEmail;
import android.content.Intent;
import android.os.Bundle;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the engine's part once with the system properties given, printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class SendEmailExample
{
	@Test
	public void run()
	{
		CRunAndroidEmail email = CRunAndroidEmailTest.onMain();
		String[] params = {System.getProperty("to"), System.getProperty("subject"), System.getProperty("body"), System.getProperty("attachment")};
		// Without an attachment property, only the first three values are passed, so the extension
		// sees three parameters rather than a trailing null.
		email.action(Integer.getInteger("action"), new CActExtension(params[3] == null ? Arrays.copyOf(params, 3) : params));
		Intent chooser = CRunAndroidEmailTest.started(email);
		if (chooser == null)
		{
			System.out.println("started: nothing");
		}
		else
		{
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			System.out.println("started: chooser " + chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) + " " + send.getType());
			Bundle extras = send.getExtras();
			for (String key : extras.keySet())
			{
				Object value = extras.get(key);
				// String arrays such as the address list are printed element by element rather
				// than as an array reference.
				System.out.println(key + ": " + (value instanceof String[] ? Arrays.toString((String[]) value) : value));
			}
		}
		System.out.println("events pushed: " + email.ho.events);
		// Two passes show which conditions fire once and then read false.
		for (int poll = 0; poll < 2; poll++)
		{
			for (int num = 0; num < email.getNumberOfConditions(); num++)
			{
				System.out.println("condition " + num + ": " + email.condition(num, new CCndExtension()));
			}
		}
		System.out.println("expression 0: " + email.expression(0).getString());
	}
}
