/*
 * Starts MainActivity and walks its tab row through the Compose host's node tree, checking the
 * five tab labels, that Mount starts selected, and the title each tab's screen shows. Tabs and
 * titles are found by position relative to the Mount label, so a change to the layout around it
 * changes these lookups.
 */
package com.solbelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import compose.host.ComposeHost;
import compose.host.Node;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheMountTabAndEachTabShowsItsScreen() {
        ComposeHost host = Robolectric.buildActivity(MainActivity.class).setup().get().host;
        shadowOf(Looper.getMainLooper()).idle();
        System.out.print(host.screen());
        // The Mount label's grandparent is taken as the row holding one node per tab.
        Node tabRow = host.find("Mount").parent.parent;
        List<String> tabs = new ArrayList<>();
        for (Node tab : tabRow.children) {
            tabs.add(tab.allText());
        }
        assertEquals(List.of("Mount", "Create", "Files", "Utilities", "Help"), tabs);
        assertTrue(tabRow.children.get(0).selected);
        assertEquals("Mount VeraCrypt Container", title(host));
        String[] titles = {"Mount VeraCrypt Container", "Create New Container", "File Manager", "Utilities",
                "How to Use SolbeLio"};
        // Visits the other tabs and ends back on Mount, so Mount's title is checked again after
        // switching away from it.
        for (int tab : new int[] {1, 2, 3, 4, 0}) {
            host.click(host.find("Mount").parent.parent.children.get(tab));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[tab], title(host));
        }
    }

    // The first text of the screen below the tab row.
    private static String title(ComposeHost host) {
        // The second child of the tab row's parent is taken as the screen, and the loop follows
        // first children down to the first node that has text.
        Node screen = host.find("Mount").parent.parent.parent.children.get(1);
        while (screen.text == null) {
            screen = screen.children.get(0);
        }
        return screen.text;
    }
}
