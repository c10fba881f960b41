/*
 * Sends email through Android's share chooser when the runtime calls its actions, and reports back
 * through flag-based conditions. Each send action reads recipient, subject and body, plus an
 * optional file path, from its parameters. It builds an ACTION_SEND intent, launches a chooser,
 * sets isSuccessful to 1 and pushes the success condition's number. Each condition returns true
 * only when its flag is 1 and resets the flag to 0, so one set fires once. The expression returns
 * the lastError text.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;
import Services.CFontInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class CRunAndroidEmail extends CRunExtension
{
	/**
	 * Set to 1 by both send actions and cleared by the success condition when it reports true.
	 */
	public int isSuccessful = 0;
	public int isFailed = 0;
	public int onError = 0;
	public String lastError = "No Errors.";
	
	/////////////////////////////////////////////////////////////////////////////////////////

	// Conditions
	// -------------------------------------------------
	public static final int		CND0_OBJ_LASTEMAILSENTSUCCESSFUL	= 0;
	public static final int		CND1_OBJ_LASTEMAILSENTFAILED		= 1;
	public static final int		CND2_OBJ_ONERROR					= 2;
	public static final int		CND_LAST							= 3;

	// Actions
	// -------------------------------------------------
	public static final int		ACT0_SENDEMAIL0						= 0;
	public static final int		ACT1_SENDEMAILWITHATTACHMENT03		= 1;

	// Expressions
	// -------------------------------------------------
	public static final int		EXP0_GETLASTERROR				 	= 0;

	/////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getNumberOfConditions()
	{
		// Three conditions, numbered 0 to 2, matching the cases handled in condition.
		return CND_LAST;
	}

	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{
		return false;
	}

	@Override
	public int handleRunObject()
	{
		return 2;
	}

	@Override
	public CFontInfo getRunObjectFont()
	{
		return null;
	}

	@Override
	public int getRunObjectTextColor()
	{
		return 0;
	}

	/////////////////////////////////////////////////////////////////////////////////////////

	
	// Conditions
		// -------------------------------------------------
		@Override
		public boolean condition(int num, CCndExtension cnd)
		{
			// Any other number falls through and returns false.
			switch (num)
			{
			case CND0_OBJ_LASTEMAILSENTSUCCESSFUL:
				return cnd0_obj_LastEmailSentSuccessful(cnd);
			case CND1_OBJ_LASTEMAILSENTFAILED:
				return cnd1_obj_LastEmailSentFailed(cnd);
			case CND2_OBJ_ONERROR:
				return cnd2_obj_OnError(cnd);
			}
			return false;
		}

		// Actions
		// -------------------------------------------------
		@Override
		public void action(int num, CActExtension act)
		{
			switch (num)
			{
			case ACT0_SENDEMAIL0:
				act0_SendEmail0(act);
				break;
			case ACT1_SENDEMAILWITHATTACHMENT03:
				act1_SendEmailwithAttachment03(act);
				break;
		}
	}

		// Expressions
		// -------------------------------------------------
		@Override
		public CValue expression(int num)
		{
			switch (num)
			{
			case EXP0_GETLASTERROR:
				return exp0_GetLastError();		}
			return null;
		}
		
		private boolean cnd0_obj_LastEmailSentSuccessful(CCndExtension cnd)
		{
			// Test-and-clear: after one send, the first check returns true and later checks return
			// false until another send sets the flag again.
			if(isSuccessful==1)
			{
				isSuccessful = 0;
				return true;
			}
			else
			return false;
		}
		
		private boolean cnd1_obj_LastEmailSentFailed(CCndExtension cnd)
		{
			if(isFailed==1)
			{
				isFailed = 0;
				return true;
			}
			else
			return false;
		}
		
		private boolean cnd2_obj_OnError(CCndExtension cnd)
		{
			if(onError==1)
			{
				onError = 0;
				return true;
			}
			else
			return false;
		}
		
		private void act0_SendEmail0(CActExtension act)
		{
			String recipient = act.getParamExpString(rh, 0);
			String title = act.getParamExpString(rh, 1);
			String content = act.getParamExpString(rh, 2);
			Context ctx = ho.getControlsContext();
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			// EXTRA_EMAIL takes an array of addresses; this one holds the recipient followed by an
			// empty string.
			i.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient,""});
			i.putExtra(Intent.EXTRA_SUBJECT, title);
			i.putExtra(Intent.EXTRA_TEXT   , content);
			ctx.startActivity(Intent.createChooser(i, "Email:"));
			// Set as soon as the chooser is launched, because startActivity returns without
			// waiting for the user or the mail app.
			isSuccessful = 1;
			// Pushes condition number 0, so the success condition is evaluated with the flag
			// already set to 1.
			ho.pushEvent(CND0_OBJ_LASTEMAILSENTSUCCESSFUL, 0);
		}
		
		private void act1_SendEmailwithAttachment03(CActExtension act)
		{
			String recipient = act.getParamExpString(rh, 0);
			String title = act.getParamExpString(rh, 1);
			String content = act.getParamExpString(rh, 2);
			String attachment = act.getParamExpString(rh, 3);
			Context ctx = ho.getControlsContext();
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient,""});
			i.putExtra(Intent.EXTRA_SUBJECT, title);
			i.putExtra(Intent.EXTRA_TEXT   , content);
			// Attachment path is taken relative to the external storage root
			i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), attachment)));
			ctx.startActivity(Intent.createChooser(i, "Email:"));
			isSuccessful = 1;
			ho.pushEvent(CND0_OBJ_LASTEMAILSENTSUCCESSFUL, 0);
		}		
		
		private CValue exp0_GetLastError()
		{
			// Wraps the current lastError string, which starts as "No Errors.", in a CValue.
			return new CValue(lastError);
		}
}
