package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import RunLoop.CCreateObjectInfo;
import RunLoop.CHeaderObject;
import RunLoop.CRunHeader;
import Services.CBinaryFile;
import Services.CFontInfo;

/**
 * Stand-in of the game engine's runtime: an extension's base, its object (ho), its run (rh) and hooks.
 */
public abstract class CRunExtension
{
	public CHeaderObject ho;
	public CRunHeader rh;

	public abstract int getNumberOfConditions();

	public abstract boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version);

	public abstract int handleRunObject();

	public abstract CFontInfo getRunObjectFont();

	public abstract int getRunObjectTextColor();

	public abstract boolean condition(int num, CCndExtension cnd);

	public abstract void action(int num, CActExtension act);

	public abstract CValue expression(int num);
}
