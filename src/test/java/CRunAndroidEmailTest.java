/*
 * Checks what the email extension does when the engine calls it on a set-up Main activity. Each
 * send action must start a chooser wrapping a plain-text send, push event 0, and let condition 0
 * report true once and then false. Each test gets a fresh extension from onMain, and started reads
 * the next activity Robolectric recorded on its context.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Extensions.CRunAndroidEmail;
import RunLoop.CHeaderObject;
import RunLoop.CRunHeader;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import com.sytano.danideveloper.Main;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The extension's jobs, its object on a started Main as the engine joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class CRunAndroidEmailTest
{
	private final CRunAndroidEmail email = onMain();

	/**
	 * Shared with SendEmailExample; the header object holds the activity whose started intents are
	 * read back and the list that pushEvent fills.
	 */
	static CRunAndroidEmail onMain()
	{
		CRunAndroidEmail email = new CRunAndroidEmail();
		email.ho = new CHeaderObject(Robolectric.buildActivity(Main.class).setup().get());
		email.rh = new CRunHeader();
		return email;
	}

	static Intent started(CRunAndroidEmail email)
	{
		return shadowOf((Activity) email.ho.getControlsContext()).getNextStartedActivity();
	}

	private Intent sent(String... params)
	{
		// The action number follows the parameter count: three parameters give action 0, and four,
		// with an attachment, give action 1.
		email.action(params.length - 3, new CActExtension(params));
		Intent chooser = started(email);
		assertEquals("Email:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertArrayEquals(new String[]{"ann@example.org", ""}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Report", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(List.of(0), email.ho.events);
		// The second call returns false, so the condition is cleared once it has been read.
		assertTrue(email.condition(0, null));
		assertFalse(email.condition(0, null));
		return send;
	}

	@Test
	public void sendEmail()
	{
		sent("ann@example.org", "Report", "Body");
	}

	@Test
	public void sendEmailWithAttachment()
	{
		Intent send = sent("ann@example.org", "Report", "Body", "a.txt");
		assertEquals("file://" + Environment.getExternalStorageDirectory() + "/a.txt", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());
	}

	@Test
	public void otherConditionsExpressionAndUnknownNumbers()
	{
		// Setting both flags directly makes conditions 1 and 2 each fire once, without needing a
		// failed send.
		email.isFailed = 1;
		email.onError = 1;
		assertTrue(email.condition(1, null));
		assertFalse(email.condition(1, null));
		assertTrue(email.condition(2, null));
		assertFalse(email.condition(2, null));
		assertFalse(email.condition(3, null));
		assertEquals("No Errors.", email.expression(0).getString());
		assertNull(email.expression(1));
		// Action 2 starts no activity and pushes no event.
		email.action(2, new CActExtension());
		assertNull(started(email));
		assertTrue(email.ho.events.isEmpty());
	}
}
