/*
 * Looks up three non-public list selection methods once, at class load, makes them accessible and
 * publishes them in static fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class SelectionReflection
{
	public static final Method positionSelectorMethod, setSelectedPositionIntMethod, setNextSelectedPositionIntMethod;
	public static final boolean reflectionReady;
	
	static
	{
		Method positionSelector = null;
		Method setSelectedPositionInt = null;
		Method setNextSelectedPositionInt = null;
		// reflectionReady becomes true only if all three lookups succeed. After a failure, methods
		// found earlier stay set and later ones stay null, so callers check reflectionReady before
		// invoking any of them.
		boolean ready = false;
		try
		{
			positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
			positionSelector.setAccessible(true);
			
			setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
			setSelectedPositionInt.setAccessible(true);
			
			setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
			setNextSelectedPositionInt.setAccessible(true);
			
			ready = true;
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		
		positionSelectorMethod = positionSelector;
		setSelectedPositionIntMethod = setSelectedPositionInt;
		setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
		reflectionReady = ready;
	}
}
