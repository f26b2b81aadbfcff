/*
 * Drives the ads screen behind the fourth menu button against a local HTTP server, which points
 * the JVM's HTTP proxy at itself. A full ad table fills the grid with names and icons. An answer
 * with success 0 shows a Load Error toast. A stopped server leaves the grid hidden with no toast.
 * A server left running is stopped after each test.
 */
package com.renronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblevo.gridcamera.Phone;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.AdsServer;

@RunWith(RobolectricTestRunner.class)
public class AllProductsActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	AdsServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	static GridView grid(AllProductsActivity activity) {
		return Phone.find(activity.findViewById(android.R.id.content), GridView.class);
	}

	/** Waits until the ad list has loaded: AsyncTasks run one after another. */
	static void waitForLoad() throws Exception {
		final boolean[] done = { false };
		// This empty task is queued after the activity's load task and finishes only after it;
		// onPostExecute sets the flag on the main looper, which idleUntil keeps running.
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... none) {
				return null;
			}

			protected void onPostExecute(Void none) {
				done[0] = true;
			}
		}.execute();
		Phone.idleUntil(() -> done[0]);
	}

	@Test
	public void listsEveryOtherAppWithItsIconAndName() throws Exception {
		// The path is relative to the working directory; that folder's table must hold exactly the
		// two ads checked below.
		server = new AdsServer(new File("stubs/ads"));
		final AllProductsActivity activity = Phone.fromMenu(3, AllProductsActivity.class);
		waitForLoad();
		GridView grid = grid(activity);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The grid's sibling at index 1 must be hidden once the list has loaded.
		assertEquals(View.INVISIBLE, ((ViewGroup) grid.getParent()).getChildAt(1).getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		ViewGroup first = (ViewGroup) grid.getAdapter().getView(0, null, grid);
		assertEquals("Photo Frames", ((TextView) first.getChildAt(1)).getText().toString());
		ViewGroup second = (ViewGroup) grid.getAdapter().getView(1, null, grid);
		assertEquals("Sticker Maker", ((TextView) second.getChildAt(1)).getText().toString());
		// Icons arrive after the names, so the test polls for a drawable on a newly built first
		// row.
		Phone.idleUntil(() -> ((ImageView) ((ViewGroup) grid.getAdapter().getView(0, null, grid))
				.getChildAt(0)).getDrawable() != null);
	}

	@Test
	public void anUnsuccessfulAnswerShowsLoadError() throws Exception {
		FileWriter table = new FileWriter(folder.newFile("get_all_ads.json"));
		// A table whose success is 0 and that has no ad list.
		table.write("{\"success\":0}");
		table.close();
		server = new AdsServer(folder.getRoot());
		AllProductsActivity activity = Phone.fromMenu(3, AllProductsActivity.class);
		waitForLoad();
		assertEquals("Load Error", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, grid(activity).getVisibility());
	}

	@Test
	public void noAnswerShowsNothing() throws Exception {
		server = new AdsServer(folder.getRoot());
		// Stopping at once leaves the proxy properties on a closed port, so the request gets no
		// answer; the field is cleared so stopServer does not stop it a second time.
		server.stop();
		server = null;
		AllProductsActivity activity = Phone.fromMenu(3, AllProductsActivity.class);
		waitForLoad();
		assertEquals(View.INVISIBLE, grid(activity).getVisibility());
		assertNull(ShadowToast.getLatestToast());
		assertTrue(LoadInforAds.adsList.isEmpty());
	}
}
