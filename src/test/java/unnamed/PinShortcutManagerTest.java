/*
 * Tests PinShortcutManager against Robolectric's ShortcutManager. The dynamic refresh throws an
 * IllegalArgumentException about a label and adds no shortcuts. A pin request on a launcher that
 * can pin leaves one pinned shortcut, whose intent opens LaunchActivity with the type and label as
 * extras. When the launcher cannot pin, pinShortcut answers false and pins nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.blankj.utilcode.util.Utils;
import com.tools.base.R;
import com.tools.base.shortcut.ShortcutType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinShortcutManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShortcutManager shortcuts;

    @Before
    public void setUp() {
        Utils.init(app);
        // This is the manager the code under test writes to, so each test reads the shortcuts back
        // from it.
        shortcuts = app.getSystemService(ShortcutManager.class);
    }

    @Test
    public void dynamicShortcutsStopOnTheirHiddenLabels() {
        // both ids read "" and so have the withdrawal icon; their labels read "" too, which the builder rejects
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> PinShortcutManager.refreshDynamicShortcuts(app));
        // The exception's message is also the assertion message, so a failure shows what was
        // rejected.
        assertTrue(e.getMessage(), e.getMessage().contains("label"));
        // No dynamic shortcut exists after the throw, so the refresh leaves no partial set behind.
        assertEquals(0, shortcuts.getDynamicShortcuts().size());
    }

    @Test
    public void pinningAsksTheLauncherForAShortcutThatOpensTheAppOnItsType() {
        assertTrue(PinShortcutManager.INSTANCE.pinShortcut(app, "wifi", ShortcutType.PIN_SHORT_WIFI,
                R.drawable.icon_pin_shortcut_style_3, "Free WiFi"));
        // The pinned list is read only after the main looper has run its pending tasks.
        ShadowLooper.idleMainLooper();

        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Free WiFi", pinned.get(0).getShortLabel().toString());
        Intent opens = pinned.get(0).getIntent();
        assertEquals("com.bellalix.template.module.launch.LaunchActivity", opens.getComponent().getClassName());
        // The type extra holds the enum constant's name.
        assertEquals("PIN_SHORT_WIFI", opens.getStringExtra(ShortcutIntentHelper.EXTRA_TYPE));
        assertEquals("Free WiFi", opens.getStringExtra(ShortcutIntentHelper.EXTRA_LABEL));
    }

    @Test
    public void pinningIsRefusedWhenTheLauncherCannotPin() {
        // Turning off pin support makes pinShortcut answer false before anything is pinned.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        assertFalse(PinShortcutManager.INSTANCE.pinShortcut(app, "wifi", ShortcutType.PIN_SHORT_WIFI,
                R.drawable.icon_pin_shortcut_style_3, "Free WiFi"));
        assertEquals(0, shortcuts.getPinnedShortcuts().size());
    }
}
