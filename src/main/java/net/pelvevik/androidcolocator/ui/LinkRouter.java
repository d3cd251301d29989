/*
 * Decides where a URL opens by matching it against deep-link and universal-link patterns held in
 * two static lists. setupLinks replaces those lists, and until it runs no URL counts as supported.
 * openUrlInFragment and openUrlInView first let their fragment or view claim a supported URL as a
 * UrlHandler. They then find the hosting MvvmActivity and pass everything to openUrlInActivity,
 * which picks between the app navigator, the in-app web view and an external VIEW intent.
 */
package net.pelvevik.androidcolocator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravono.apps.core.ui.base.MvvmActivity;
import com.dravono.apps.core.ui.web.web.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.base.UrlHandler;
import kotlin.jvm.internal.Intrinsics;

public final class LinkRouter {
    public static final LinkRouter INSTANCE = new LinkRouter();
    /**
     * Both pattern lists are shared by every caller and start empty. setupLinks swaps in new lists
     * rather than adding to these ones.
     */
    private static List<Regex> universalLinkPatterns = CollectionsKt.emptyList();
    private static List<Regex> deepLinkPatterns = CollectionsKt.emptyList();

    private LinkRouter() {
    }

    /**
     * Mask bits 4, 8, 16 and 32 default title, openExternally, forceWebView and displayToolbar to null, false, false and true.
     */
    public static boolean openUrlInActivity$default(LinkRouter linkRouter, MvvmActivity mvvmActivity, String url, String title, boolean openExternally, boolean forceWebView, boolean displayToolbar, int mask, Object marker) {
        return linkRouter.openUrlInActivity(mvvmActivity, url, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? false : openExternally, (mask & 16) != 0 ? false : forceWebView, (mask & 32) != 0 ? true : displayToolbar);
    }

    /**
     * Uses the same mask bits and defaults as openUrlInActivity$default and calls
     * openUrlInFragment with the result.
     */
    public static boolean openUrlInFragment$default(LinkRouter linkRouter, Fragment fragment, String url, String title, boolean openExternally, boolean forceWebView, boolean displayToolbar, int mask, Object marker) {
        return linkRouter.openUrlInFragment(fragment, url, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? false : openExternally, (mask & 16) != 0 ? false : forceWebView, (mask & 32) != 0 ? true : displayToolbar);
    }

    public final String buildEventUrl(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Plain concatenation, so the id "42" gives the events prefix followed by "42", with no
        // encoding of the id.
        return Intrinsics.stringPlus("dravono://events/", eventId);
    }

    public final boolean isSupportedLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Universal patterns are tried first, and a deep-link check runs only when none of them
        // matches.
        return matchesUniversalLink(url) || matchesDeepLink(url);
    }

    public final boolean matchesDeepLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        List<Regex> list = deepLinkPatterns;
        // An empty list returns false at once. This is always the case before setupLinks has run.
        if (list.isEmpty()) {
            return false;
        }
        Iterator<Regex> it = list.iterator();
        while (it.hasNext()) {
            // Regex.matches must cover the whole URL, so a pattern that matches only a prefix does
            // not count.
            if (it.next().matches(url)) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchesUniversalLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        List<Regex> list = universalLinkPatterns;
        if (list.isEmpty()) {
            return false;
        }
        Iterator<Regex> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().matches(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of checks matters here. A UrlHandler activity claims a supported link first. After
     * that, forceWebView forces the web view, and unsupported links also use the web view unless openExternally is set.
     * Supported links go to the navigator, and an unsupported link with openExternally set opens an external
     * VIEW intent. This method always returns true.
     */
    public final boolean openUrlInActivity(MvvmActivity<?, ?> activity, String url, String title, boolean openExternally, boolean forceWebView, boolean displayToolbar) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        boolean isSupportedLink = isSupportedLink(url);
        if (isSupportedLink && (activity instanceof UrlHandler) && ((UrlHandler) activity).handleUrl(url)) {
            return true;
        }
        Intent intent = null;
        if (forceWebView || (!isSupportedLink && !openExternally)) {
            // The web view intent is built from the application context but started from the
            // activity, so it joins the activity's task.
            intent = WebViewActivity.Companion.createIntent(activity.getApplicationContext(), url, title, displayToolbar);
        } else if (isSupportedLink) {
            // The activity's navigator turns a supported link into an intent for the matching
            // in-app screen.
            intent = activity.getCoreUINavigator().createLinkIntent(activity, url);
        } else if (openExternally) {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            intent = new Intent("android.intent.action.VIEW", uri);
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * The fragment gets the first chance to handle a supported URL. If it declines, the hosting
     * activity can still claim it inside openUrlInActivity. The method returns false without
     * opening anything when the fragment is detached or its host is not an MvvmActivity.
     */
    public final boolean openUrlInFragment(Fragment fragment, String url, String title, boolean openExternally, boolean forceWebView, boolean displayToolbar) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(url, "url");
        if (isSupportedLink(url) && (fragment instanceof UrlHandler) && ((UrlHandler) fragment).handleUrl(url)) {
            return true;
        }
        FragmentActivity lifecycleActivity = fragment.getActivity();
        MvvmActivity<?, ?> mvvmActivity = lifecycleActivity instanceof MvvmActivity ? (MvvmActivity) lifecycleActivity : null;
        if (mvvmActivity == null) {
            return false;
        }
        return openUrlInActivity(mvvmActivity, url, title, openExternally, forceWebView, displayToolbar);
    }

    /**
     * Follows the same steps as openUrlInFragment but reaches the activity through the view's
     * context. It returns false when that context does not lead to an MvvmActivity.
     */
    public final boolean openUrlInView(View view, String url, String title, boolean openExternally, boolean forceWebView) {
        MvvmActivity<?, ?> mvvmActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        if (isSupportedLink(url) && (view instanceof UrlHandler) && ((UrlHandler) view).handleUrl(url)) {
            return true;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Activity findActivity = ViewExtensionsKt.findActivity(context);
        if (findActivity instanceof MvvmActivity) {
            mvvmActivity = (MvvmActivity) findActivity;
        } else {
            mvvmActivity = null;
        }
        if (mvvmActivity == null) {
            return false;
        }
        // Mask 32 makes displayToolbar take its default of true, so the false passed here has no effect.
        return openUrlInActivity$default(this, mvvmActivity, url, title, openExternally, forceWebView, false, 32, null);
    }

    /**
     * Mask bits 4, 8 and 16 reset title, openExternally and forceWebView to null, false and false.
     * The view and url arguments have no defaults.
     */
    public static boolean openUrlInView$default(LinkRouter linkRouter, View view, String url, String title, boolean openExternally, boolean forceWebView, int mask, Object marker) {
        return linkRouter.openUrlInView(view, url, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? false : openExternally, (mask & 16) != 0 ? false : forceWebView);
    }

    private static Regex buildLinkPattern(String link) {
        StringBuilder pattern = new StringBuilder();
        Matcher matcher = Pattern.compile("\\{.*?\\}").matcher(link);
        int last = 0;
        while (matcher.find()) {
            pattern.append(Pattern.quote(link.substring(last, matcher.start())));
            pattern.append("((?!/).)*");
            last = matcher.end();
        }
        pattern.append(Pattern.quote(link.substring(last)));
        pattern.append("$");
        return new Regex(pattern.toString());
    }

    // Turns each link template into a pattern where "{placeholder}" matches one path segment.
    public final void setupLinks(List<String> deepLinks, List<String> universalLinks) {
        Intrinsics.checkNotNullParameter(deepLinks, "deepLinks");
        Intrinsics.checkNotNullParameter(universalLinks, "universalLinks");
        StringBuilder sb = new StringBuilder();
        sb.append("Initiating deep links and universal links setup. \n");
        sb.append("Supported deep links:\n");
        ArrayList<Regex> deepPatterns = new ArrayList<>();
        Iterator<String> it = deepLinks.iterator();
        while (it.hasNext()) {
            String link = it.next();
            sb.append(Intrinsics.stringPlus("\t* ", link));
            Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
            sb.append('\n');
            Intrinsics.checkNotNullExpressionValue(sb, "append('\\n')");
            // The literal template text is quoted, so a "." or "?" in a link matches only
            // itself. The lazy ".*?" keeps two placeholders from merging into one match. The
            // replacement matches any run that contains no "/", and the trailing "$" anchors the
            // end.
            deepPatterns.add(buildLinkPattern(link));
        }
        // Setting the deep links this way drops any earlier ones, so a second call to setupLinks
        // starts over rather than adding to the list.
        deepLinkPatterns = deepPatterns;
        sb.append("Supported universal links:\n");
        Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
        sb.append('\n');
        Intrinsics.checkNotNullExpressionValue(sb, "append('\\n')");
        ArrayList<Regex> universalPatterns = new ArrayList<>();
        Iterator<String> universalIt = universalLinks.iterator();
        while (universalIt.hasNext()) {
            String universalLink = universalIt.next();
            sb.append(Intrinsics.stringPlus("\t* ", universalLink));
            Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
            sb.append('\n');
            Intrinsics.checkNotNullExpressionValue(sb, "append('\\n')");
            universalPatterns.add(buildLinkPattern(universalLink));
        }
        universalLinkPatterns = universalPatterns;
        // Only one log entry is written, and only after both lists have been built and stored.
        Logger.log(sb.toString());
    }
}
