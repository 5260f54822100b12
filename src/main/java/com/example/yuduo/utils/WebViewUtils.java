/*
 * Displays an HTML fragment in a WebView after making every img fill the view width. Jsoup parses
 * the body, each img gets width 100% and height auto, and the rewritten document is loaded. The
 * two overloads do the same for a MyWebView and for a plain WebView.
 */
package com.example.yuduo.utils;

import android.webkit.WebView;

import com.example.yuduo.views.MyWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewUtils {

    public static void webViewLoadData(MyWebView webView, String body) {
        try {
            // Jsoup.parse wraps a fragment in html, head and body elements, so doc.toString()
            // loads a full document.
            Document doc = Jsoup.parse(body);
            //获取所有img的dom元素
            Elements elements = doc.getElementsByTag("img");
            if (elements.size() != 0) {
                for (Element element : elements) {
                    element.attr("width", "100%").attr("height", "auto");
                }
            }
            // The UTF-8 encoding keeps non-ASCII text readable. The content is loaded as-is,
            // not as URL data, with no base URL.
            webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Any exception during parsing or loading is only printed, and nothing is loaded into
            // the view.
            e.printStackTrace();
        }
    }


    public static void webViewLoadData(WebView webView, String body) {
        try {
            Document doc = Jsoup.parse(body);
            //获取所有img的dom元素
            Elements elements = doc.getElementsByTag("img");
            if (elements.size() != 0) {
                for (Element element : elements) {
                    element.attr("width", "100%").attr("height", "auto");
                }
            }
            webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
