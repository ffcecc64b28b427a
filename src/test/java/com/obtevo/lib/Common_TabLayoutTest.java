package com.obtevo.lib;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Common_TabLayoutTest {

    private int minWidth(AttributeSet attrs) throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.teltarex.ddtplatform.app.R.style.AppTheme);
        Common_TabLayout tabs = new Common_TabLayout(context, attrs);
        Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
        field.setAccessible(true);
        return field.getInt(tabs);
    }

    // The code writes a private field by its old name; with support library 28 the lookup fails
    // and, as its comment says, the minimum tab width keeps its default.
    @Test
    public void tabViewNumberLeavesTheDefaultWhenTheFieldIsRenamed() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tabViewNumber, "4").build();
        assertEquals(minWidth(Robolectric.buildAttributeSet().build()), minWidth(attrs));
    }
}
