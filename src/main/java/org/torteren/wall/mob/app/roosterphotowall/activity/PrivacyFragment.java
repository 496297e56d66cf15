/*
 * Builds a privacy-policy HTML page from eight string resources, made of three headings and five
 * paragraphs, and shows it in a WebView. The inflated view is kept in a field, so the page is
 * built and loaded only on the first onCreateView; later calls return the same view.
 */
package org.torteren.wall.mob.app.roosterphotowall.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.torteren.wall.mob.app.roosterphotowall.R;

public class PrivacyFragment extends Fragment {

    private View rootView = null;
    private WebView privacyWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String h1;
        String p1;
        String h2;
        String p2;
        String h3;
        String p3;
        String p4;
        String p5;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.privacy_policy, container, false);
            privacyWebView = rootView.findViewById(R.id.privacy_webview);
            h1 = getString(R.string.privacy_heading);
            p1 = getString(R.string.privacy_line1) ;
            h2 = getString(R.string.privacy_heading1);
            p2 = getString(R.string.privacy_line2);
            h3 = getString(R.string.privacy_heading2);
            p3 = getString(R.string.privacy_line3) ;
            p4 = getString(R.string.privacy_line4);
            p5 = getString(R.string.privacy_line5);

            String mimeType = "text/html";
            String encoding = "utf-8";
            // The resource strings are placed between the tags unescaped, so any markup inside
            // them is rendered as HTML.
            String htmlText = "<h1>"+h1+"</h1>\n" +
                    "\n" +
                    "<p>"+p1+"</p>\n" +
                    "\n" +
                    "<h2>"+h2+"</h2>\n" +
                    "\n" +
                    "<p>"+p2+"</p>\n" +
                    "\n" +
                    "<h3>"+h3+"</h3>\n" +
                    "\n" +
                    "<p>"+p3+"</p>\n" +
                    "\n" +
                    "<p>"+p4+"</p>\n" +
                    "\n" +
                    "<p>"+p5+"</p>";

            // With a null base URL and utf-8 encoding, the page is self-contained, and non-ASCII
            // resource text is decoded correctly.
            privacyWebView.loadDataWithBaseURL(null,htmlText,mimeType,encoding,null);

        }
        return rootView;

    }
}
