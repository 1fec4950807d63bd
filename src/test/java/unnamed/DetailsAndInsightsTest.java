/*
 * Checks the photo details screen and the insights card panel against real inputs: a JPEG written
 * with EXIF data for the details list, and a local card server for the panel. startCardServer runs
 * before each test and points CardServices at the server through a system property, which
 * stopCardServer clears afterwards. Screen work completes on the main looper, so every check goes
 * through await. await idles that looper in short steps until the expected view state appears or
 * ten seconds pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.apps.snapseed.activities.imagedetails.ImageDetailsActivity;
import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;
import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;
import com.google.android.libraries.snapseed.insights.network.CardServices;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndInsightsTest {
    /**
     * Must match the text built from the GPS rationals in detailTexts.
     */
    private static final String PLACE = "48.858400, 2.294500";
    private InsightsCardServer server;

    @Before
    public void startCardServer() throws Exception {
        // Cards are served from the default directory on disk, and the base URL is read from the
        // started server rather than fixed.
        server = InsightsCardServer.start(0, new File(InsightsCardServer.DEFAULT_CARDS_DIR));
        System.setProperty(CardServices.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopCardServer() {
        // Cleared before stopping, so no later test reaches a stopped server through the property.
        System.clearProperty(CardServices.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void detailsShowTheFileCameraExposureAndPlace() throws Exception {
        List<String> texts = detailTexts(true);
        assertTrue(texts.toString(), texts.contains("photo.jpg"));
        // contains is used for the size because the row may hold other text around 320 x 240.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("320 x 240")));
        assertTrue(texts.toString(), texts.contains("Acme Z5"));
        assertTrue(texts.toString(), texts.contains("f/2.8    1/125 s    35 mm    ISO 200"));
        assertTrue(texts.toString(), texts.contains(PLACE));
    }

    @Test
    public void detailsOfAPhotoWithoutGpsShowNoPlace() throws Exception {
        List<String> texts = detailTexts(false);
        assertTrue(texts.toString(), texts.contains("Acme Z5"));
        // Checking the leading digits of the place rules out the place text whatever its
        // surrounding format.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("48.8584")));
    }

    @Test
    public void panelListsTheServersCardsAndOpensOne() {
        InsightsPanelActivity activity = Robolectric.buildActivity(InsightsPanelActivity.class).setup().get();
        // Waits for at least four cards: the local welcome card and three from the server.
        CardListAdapter adapter = cardList(activity, 4);
        List<String> names = new ArrayList<>();
        for (Object card : adapter.cards) {
            names.add(((ConfigMessage) card).name);
        }
        // The local welcome card comes first, then the server's cards in its order.
        assertEquals("[, getting-started, looks-on-photos, selective-edits]", names.toString());

        RecyclerView list = panel(activity).recyclerView;
        // The welcome card shows the title the server gives for it.
        await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.card_content).getVisibility() == View.VISIBLE);
        assertEquals("Welcome", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.card_title)).getText().toString());
        // Two cards fill the screen; the third is scrolled to, as a user would.
        list.scrollToPosition(2);
        // After the scroll, the holder for position 2 may not exist until the looper has run.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Clicking the third card opens its detail fragment in the overlay container.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        CardDetailFragment detail = (CardDetailFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.card_detail_overlay);
        // Waits until the detail's web view has been asked to load that card's detail page.
        await(() -> detail.webView != null && String.valueOf(shadowOf(detail.webView).getLastLoadedUrl())
                .endsWith("looks-on-photos/detail/index.html"));
        WebView page = detail.webView;
        // The WebView shadow only records the URL and runs no page load, so the page-finished
        // callback is sent by hand with that same URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The card has a photo to try, so its try-it button shows once the page is there.
        await(() -> detail.tryItButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverErrorShowsTheErrorState() {
        // Set before the activity is built, so the panel's first request already gets the 500
        // status.
        server.errorStatus = 500;
        InsightsPanelActivity activity = Robolectric.buildActivity(InsightsPanelActivity.class).setup().get();
        await(() -> panel(activity) != null && panel(activity).rootView != null
                && panel(activity).rootView.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        // On error the list is hidden but keeps its space, and its adapter holds no cards.
        assertEquals(View.INVISIBLE, panel(activity).recyclerView.getVisibility());
        assertTrue(((CardListAdapter) panel(activity).recyclerView.getAdapter()).cards.isEmpty());
    }

    /** The texts of the details list for a photo with EXIF camera data and, if asked, a place. */
    private static List<String> detailTexts(boolean withGps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 320 by 240 JPEG is encoded in memory, and its size is what the details list
        // later shows.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Starts from fallback data for the current time and that size, then adds the tags one by
        // one.
        ExifData exif = ExifData.fallbackData(new java.util.Date(), 320, 240);
        exif.setString((short) 271, "Acme");
        exif.setString((short) 272, "Acme Z5");
        // The values set here, 28/10, 1/125, 35/1 and 200, match the f/2.8, 1/125 s, 35 mm and ISO
        // 200 in the expected exposure line.
        exif.setRational((short) -32099, new Rational(28, 10));
        exif.setRational((short) -32102, new Rational(1, 125));
        exif.setRational((short) -28150, new Rational(35, 1));
        exif.setInteger((short) -30681, 200);
        if (withGps) {
            exif.setString((short) 1, "N");
            // Read as degrees, minutes and seconds, this gives 48 + 51/60 + 30.24/3600 =
            // 48.858400, and the value set below gives 2 + 17/60 + 40.20/3600 = 2.294500; together
            // they form PLACE.
            exif.setRationals((short) 2, new Rational[] {
                new Rational(48, 1), new Rational(51, 1), new Rational(3024, 100)});
            exif.setString((short) 3, "E");
            exif.setRationals((short) 4, new Rational[] {
                new Rational(2, 1), new Rational(17, 1), new Rational(4020, 100)});
        }
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // writeTo must report success; try-with-resources closes the file before the session
            // reads it.
            assertTrue(exif.writeTo(new ByteArrayInputStream(jpeg.toByteArray()), out));
        }
        ContentSettings session = EditSessionIds.createSession();
        session.load(app, Uri.fromFile(photo));
        Intent intent = new Intent(app, ImageDetailsActivity.class);
        // The session is written into the intent through the content resolver rather than handed
        // to the activity directly.
        EditSessionIds.writeToIntent(app.getContentResolver(), session, intent);
        ImageDetailsActivity activity = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        // At least two rows must be present before texts are gathered, since the rows fill in only
        // after the looper runs.
        await(() -> activity.findViewById(R.id.recycler_view) != null
                && ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildCount() >= 2);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.findViewById(R.id.recycler_view), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Texts are gathered depth first in child order, and views that are neither TextViews nor
        // groups add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static CardPreviewFragment panel(InsightsPanelActivity activity) {
        // The lookup is by tag, so the result may be null until the fragment has been added;
        // callers check for that.
        return (CardPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(CardPreviewFragment.TAG);
    }

    private static CardListAdapter cardList(InsightsPanelActivity activity, int count) {
        // The cast assumes the recycler's adapter is a CardListAdapter once the list exists.
        await(() -> panel(activity) != null && panel(activity).recyclerView != null
                && ((CardListAdapter) panel(activity).recyclerView.getAdapter()).cards.size() >= count);
        return (CardListAdapter) panel(activity).recyclerView.getAdapter();
    }

    /** Runs the main looper, which the card requests answer on, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because idling the looper advances only the shadow
        // clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs 50 ms of queued main-looper work and then checks, so a
            // condition that is true after one round returns without sleeping.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                // The short sleep gives background threads real time to post their results to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }
}
