/*
 * Exercises MyImageView's two loaders with real PNG bytes: loadNativeImage reads a file from disk,
 * and loadNetworkImage downloads from a local HTTP server, writes the file and shows it. Both
 * tests check that the drawable is the decoded 3x2 bitmap and that bad input leaves the view
 * unchanged.
 */
package com.normenex.haerbin.weight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Encodes a blank 3x2 RGB image as PNG so the decoded bitmap size can be checked.
	 */
	private static byte[] png() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	private static void assertShows3x2(MyImageView view) {
		BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
		assertEquals(3, drawable.getBitmap().getWidth());
		assertEquals(2, drawable.getBitmap().getHeight());
	}

	@Test
	public void loadNativeImageShowsSavedFileOnly() throws Exception {
		File file = folder.newFile("a.png");
		Files.write(file.toPath(), png());
		MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());
		view.loadNativeImage(file.getPath());
		assertShows3x2(view);
		Drawable shown = view.getDrawable();
		// A missing path and a zero-length file must both be ignored, keeping the drawable from
		// the first load.
		view.loadNativeImage(folder.getRoot() + "/missing.png");
		view.loadNativeImage(folder.newFile("empty.png").getPath());
		assertSame(shown, view.getDrawable());
	}

	@Test
	public void loadNetworkImageSavesAndShowsServedFile() throws Exception {
		byte[] png = png();
		// Port 0 lets the system pick a free port; only /a.png has a handler, so other paths get
		// the server's 404.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			MyImageView notFound = new MyImageView(RuntimeEnvironment.getApplication());
			notFound.loadNetworkImage(base + "/none.png", folder.getRoot() + "/none/b.png");
			MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());
			// The parent directories do not exist yet, so saving must create them.
			File file = new File(folder.getRoot(), "new/dir/a.png");
			view.loadNetworkImage(base + "/a.png", file.getPath());
			// tasks run one after another, so the 404 has finished once the image shows
			for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertArrayEquals(png, Files.readAllBytes(file.toPath()));
			assertShows3x2(view);
			assertNull(notFound.getDrawable());
		} finally {
			// Stops the server even when an assertion fails.
			server.stop(0);
		}
	}
}
