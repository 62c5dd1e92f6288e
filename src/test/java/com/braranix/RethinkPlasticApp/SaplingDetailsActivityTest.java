package com.braranix.RethinkPlasticApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Native graphics, so that the screen's ImageView can decode the picked image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaplingDetailsActivityTest {

    private static byte[] image;
    /**
     * Both Uris use the provider's authority. PICKED resolves to the image and GONE resolves to
     * nothing.
     */
    private static final Uri PICKED = Uri.parse("content://gallery.test/images/7");
    private static final Uri GONE = Uri.parse("content://gallery.test/images/8");
    private static File imageFile;

    /** The gallery's side of a pick: the picked image's _data path, its type and its bytes. GONE has no row and no file. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A single _data column, the file-path column that MediaStore uses.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // GONE gets an empty cursor rather than null, so moving to its first row fails.
            if (!uri.equals(GONE)) {
                cursor.addRow(new Object[]{imageFile.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports image/png, which matches the extension mapping added in setup.
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (uri.equals(GONE)) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is only read; insert, delete and update are here because ContentProvider
            // declares them abstract.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File root;

    @Before
    public void setUpTheGalleryAndTheStandIns() throws Exception {
        root = folder.newFolder("firebase");
        System.setProperty("firebase.dir", root.getPath());
        imageFile = folder.newFile("sapling.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 2x2 RGB image: tiny, but a real PNG the screen can decode.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        image = png.toByteArray();
        Files.write(imageFile.toPath(), image);
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // Robolectric's MimeTypeMap starts without this mapping. Adding it lets image/png map to
        // the "png" suffix that the stored name is checked for.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    private static void fillForm(Activity activity) {
        Forms.fillPledgeForm(activity, "asha@example.org");
        ((EditText) activity.findViewById(R.id.editTextNumberOfSaplings)).setText("3");
    }

    private static void pickTheImage(Activity activity, Uri picked) {
        activity.findViewById(R.id.buttonOpenGallery).performClick();
        // This takes the pick request off the shadow's queue. 1234 is the request code the screen
        // must use, because the result is delivered with that code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1234, pick.requestCode);
        // Delivers RESULT_OK with the chosen Uri to the screen's result handler, as a gallery
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void aPickedImageIsStoredAndSubmitWritesTheRecord() throws Exception {
        SaplingDetailsActivity activity = Forms.start(SaplingDetailsActivity.class, "12.5, 77.25");
        fillForm(activity);
        // Taken before the pick, so the stored name's number, compared as a long, must be at least
        // this value.
        long before = System.currentTimeMillis();

        pickTheImage(activity, PICKED);

        List<File> images = Forms.files(root, "PlantSaplingImages");
        assertEquals(1, images.size());
        String imageId = images.get(0).getName();
        // Digits followed by ".png", with the suffix taken from the MIME type.
        assertTrue(imageId.matches("\\d+\\.png"));
        assertTrue(Long.parseLong(imageId.substring(0, imageId.indexOf('.'))) >= before);
        // The stored file must be a byte-for-byte copy of what the gallery served.
        assertArrayEquals(image, Files.readAllBytes(images.get(0).toPath()));

        activity.findViewById(R.id.buttonSubmit).performClick();

        JsonObject record = Forms.onlyRecord(root, "SaplingUserData");
        assertEquals("Asha", record.get("firstName").getAsString());
        assertEquals("asha@example.org", record.get("email").getAsString());
        assertEquals("3", record.get("numberOfSaplings").getAsString());
        assertEquals("12.5, 77.25", record.get("location").getAsString());
        // The record names the stored file, tying the record to the image.
        assertEquals(imageId, record.get("saplingImageId").getAsString());
        // Only non-emptiness is checked, since the date and time format is not fixed here.
        assertTrue(!record.get("date").getAsString().isEmpty() && !record.get("time").getAsString().isEmpty());
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouForContributingActivity.class.getName(), thanks.getComponent().getClassName());
        // The thank-you screen is started from the exact intent sent; its content holds the one
        // inflated layout.
        Activity thankYou = Robolectric.buildActivity(ThankYouForContributingActivity.class, thanks).setup().get();
        assertEquals(1, ((ViewGroup) thankYou.findViewById(android.R.id.content)).getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImagePickedBeforeTheFormIsCompleteIsNotStoredAndSubmitWritesNothing() {
        SaplingDetailsActivity activity = Forms.start(SaplingDetailsActivity.class, "12.5, 77.25");
        // The pick comes before fillForm. That order is what the test checks: the image is not
        // stored, and submit only shows a toast.
        pickTheImage(activity, PICKED);
        fillForm(activity);

        activity.findViewById(R.id.buttonSubmit).performClick();

        assertTrue(Forms.files(root, "PlantSaplingImages").isEmpty());
        assertTrue(Forms.files(root, "SaplingUserData").isEmpty());
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageGoneFromTheGalleryIsNotRecordedAndSubmitAsksForAnother() {
        SaplingDetailsActivity activity = Forms.start(SaplingDetailsActivity.class, "12.5, 77.25");
        fillForm(activity);
        // GONE has no row and no file, so no image name is recorded and submit asks for another
        // image.
        pickTheImage(activity, GONE);

        activity.findViewById(R.id.buttonSubmit).performClick();

        assertTrue(Forms.files(root, "SaplingUserData").isEmpty());
        assertEquals("Please choose image of tree saplings to be uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyLocationShowsASnackbarWhoseHomeActionGoesHome() {
        // "" matches what MainActivity sends without permission or a fix.
        SaplingDetailsActivity activity = Forms.start(SaplingDetailsActivity.class, "");

        Forms.tapSnackbarHome(activity);

        assertEquals(MainActivity.class.getName(), Forms.nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
