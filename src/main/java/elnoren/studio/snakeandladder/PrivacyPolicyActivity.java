/*
 * Shows the privacy policy in a WebView with JavaScript enabled. When ConnectionChecker reports a
 * connection it loads the hosted page; otherwise it loads the bundled asset copy and shows a toast
 * asking the user to connect. A progress dialog is shown before either load and dismissed when the
 * page finishes or the activity is destroyed, and load errors appear as a toast with the WebView's
 * description.
 */
package elnoren.studio.snakeandladder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import common.ConnectionChecker;

public class PrivacyPolicyActivity extends Activity {
    ImageView backButton;
    WebView webView;
    ProgressDialog mDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        mDlg = new ProgressDialog(PrivacyPolicyActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mDlg.setMessage("Please wait...");
        // Cancelable, so back can close the spinner while the page is still loading.
        mDlg.setCancelable(true);
        backButton = (ImageView) findViewById(R.id.fback);
        webView = (WebView) findViewById(R.id.webView1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen arrow behaves like the system back key and finishes this screen.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Captured as final so that the anonymous client can use it as the toast's context.
        final Activity activity = this;
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                mDlg.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });
        if (ConnectionChecker.getInstance(getApplicationContext()).isConnected(getApplicationContext())) {
            mDlg.show();
            webView.loadUrl("https://policy-host.example/privacy-policy.html");
        } else
        {
            mDlg.show();
            webView.loadUrl("file:///android_asset/Privacypolicy.html");
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from leaking its window if the activity closes before
        // the page finishes.
        mDlg.dismiss();
        super.onDestroy();
    }
}
