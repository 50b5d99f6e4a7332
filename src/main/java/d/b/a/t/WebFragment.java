/*
 * Shows one web page in a fragment: newInstance stores the url in the arguments, and onCreateView
 * builds a JavaScript-enabled DWebView, registers NewWebInterface under JS_NAME and loads that
 * url. Create it through newInstance, since requireArguments throws when no arguments were set.
 */
package d.b.a.t;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obredor.adjacen.renwu.NewWebInterface;

import wendu.dsbridge.DWebView;

/**
 * The web page fragment: shows the page at its url and hands the page NewWebInterface.
 */
public class WebFragment extends Fragment {

    private static final String ARG_URL = "url";

    public static final String JS_NAME = "android";

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DWebView webView = new DWebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this view instead of in another app.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the page's scripts find the bridge as soon as they run.
        webView.addJavascriptObject(new NewWebInterface(requireActivity()), JS_NAME);
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return webView;
    }
}
