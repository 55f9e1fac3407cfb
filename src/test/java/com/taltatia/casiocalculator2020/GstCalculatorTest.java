/*
 * Opens the GST screen from the main popup for each test and works it through its fields and
 * buttons. Calculate reads the amount and the percent, fills in the net amount, GST and total in
 * rupees with two decimals, and shows card_view2; reset clears everything again. Invalid fields
 * get errors instead of results. The tests also check that every third calculation waits behind a
 * loading dialog, and that the options menu rates the app, shares it and opens the more-apps
 * screen.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltatia.casiocalculator2020.GSTCalCulator.Lal_GSTCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class GstCalculatorTest {

    private AdConfigServer server;
    private Lal_GSTCalculatorActivity gst;

    @Before
    public void open() throws Exception {
        server = new AdConfigServer();
        Lal_MainActivity calculator = AppLauncher.launch(server);
        calculator.lyt_citycalsi.performClick();
        gst = AppLauncher.next(calculator, Lal_GSTCalculatorActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void calculate(String amount, String percent) {
        ((EditText) gst.findViewById(R.id.amount)).setText(amount);
        ((EditText) gst.findViewById(R.id.gst)).setText(percent);
        // Each call is one full calculation that the screen counts toward the loading-dialog rule
        // tested below.
        gst.findViewById(R.id.calculate).performClick();
    }

    private String text(int id) {
        return ((TextView) gst.findViewById(id)).getText().toString();
    }

    @Test
    public void amountAndPercentGiveNetGstAndTotal() {
        assertEquals("GST Calculator", text(R.id.toolbar_title));
        calculate("1000", "18");
        // 1000 at 18% gives GST 1000 × 18 / 100 = 180 and total 1180, each shown with two decimals
        // after the rupee sign.
        assertEquals("₹ 1000.00", text(R.id.e_netamount));
        assertEquals("₹ 180.00", text(R.id.e_gstmount));
        assertEquals("₹ 1180.00", text(R.id.e_totalamount));
        assertEquals(View.VISIBLE, gst.findViewById(R.id.card_view2).getVisibility());

        // Reset empties the inputs and the results and hides card_view2 again.
        gst.findViewById(R.id.reset).performClick();
        assertEquals("", text(R.id.amount));
        assertEquals("", text(R.id.e_totalamount));
        assertEquals(View.GONE, gst.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void emptyOrNonNumberFieldsShowBothErrors() {
        calculate("", " ");
        // Both fields get an error from the same click, so validation does not stop at the first
        // bad field.
        assertNotNull(((EditText) gst.findViewById(R.id.amount)).getError());
        assertNotNull(((EditText) gst.findViewById(R.id.gst)).getError());
        assertEquals(View.GONE, gst.findViewById(R.id.card_view2).getVisibility());

        ((EditText) gst.findViewById(R.id.amount)).setError(null);
        ((EditText) gst.findViewById(R.id.gst)).setError(null);
        // The errors were cleared first, so any error now must come from this click; "." and "-"
        // are text but not numbers, and they are rejected like empty fields.
        calculate(".", "-");
        assertNotNull(((EditText) gst.findViewById(R.id.amount)).getError());
        assertNotNull(((EditText) gst.findViewById(R.id.gst)).getError());
        assertEquals(View.GONE, gst.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void everyThirdCalculationWaitsBehindLoadingDialog() {
        calculate("100", "5");
        calculate("200", "5");
        gst.findViewById(R.id.reset).performClick();
        // Reset does not restart the count, so this is still the third calculation; until two
        // seconds of looper time pass, the dialog shows and the card stays hidden.
        calculate("300", "5");

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(View.GONE, gst.findViewById(R.id.card_view2).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        // 300 × 5 / 100 = 15, so the total is 315.00.
        assertEquals("₹ 315.00", text(R.id.e_totalamount));
        assertEquals(View.VISIBLE, gst.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void menuRatesSharesAndOpensMoreApps() {
        String details = "details?id=com.taltatia.casiocalculator2020";
        shadowOf(gst).clickMenuItem(R.id.rateus);
        // With no activity checks, rate us first starts the market-scheme link for this package.
        assertEquals(Uri.parse("market://" + details), shadowOf(gst).getNextStartedActivity().getData());

        // Without a store, rate us falls back to the store's web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + details));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // The browser is registered for the store's web address only, and checkActivities makes
        // starting an unresolved intent throw. The market intent therefore fails, and rate us has
        // to take its web fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(gst).clickMenuItem(R.id.rateus);
        assertEquals(web.getData(), shadowOf(gst).getNextStartedActivity().getData());
        // Turned off again so the share and more-apps starts below are not checked against
        // resolvers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        shadowOf(gst).clickMenuItem(R.id.share);
        Intent share = shadowOf(gst).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is checked: it must finish with the store's web address
        // for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/" + details));

        shadowOf(gst).clickMenuItem(R.id.moreapp);
        AppLauncher.next(gst, MoreAppActivity.class);
    }
}
