/*
 * Turns https deep links on a fixed list of hosts into UrlIntentAction objects. matches2 is the
 * gate: parse calls it first and returns null when it fails. parse then tries PATH_PATTERN, which
 * gives gallery URL version 2 actions. It falls back to PROJECT_FILE_PATTERN, which gives version
 * 1, only when the first form yields nothing. Both forms store the path with its leading slash
 * removed, such as "projects/abc", as the resource name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IntentLinkParser implements LinkParser {
    private static final Pattern SCHEME_PATTERN = Pattern.compile("^https$");
    /**
     * Used with matches(), so the whole authority must equal one listed host. An authority that
     * carries a port, such as "site-two.example:443", is rejected.
     */
    private static final Pattern HOST_PATTERN = Pattern.compile("^(site-one\\.corp\\.example|site-two\\.example|site-three\\.corp\\.example|site-four\\.corp\\.example|site-five\\.corp\\.example)");
    /**
     * Group 1 is the project path and optional group 2 is a trailing file segment.
     * "/projects/abc/files/xyz" matches here but not PATH_PATTERN, so it only reaches the fallback
     * in parse.
     */
    private static final Pattern PROJECT_FILE_PATTERN = Pattern.compile("^(/projects/[a-zA-Z0-9-_]+)(/files/[a-zA-Z0-9-_]+)?");
    /**
     * The ^ binds only to the first alternative, but matches() still forces the whole path to be
     * exactly one of the four forms. The group that is non-null tells parse which form matched.
     * Collection, version and file ids must be 32 lowercase hex characters.
     */
    private static final Pattern PATH_PATTERN = Pattern.compile("^(/projects/[a-zA-Z0-9-_]+)|(/collections/[a-f0-9]{32})|(/versions/[a-f0-9]{32})|(/files/[a-f0-9]{32})");

    @Override
    public final boolean matches2(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String scheme = data.getScheme();
        String authority = data.getAuthority();
        String path = data.getPath();
        // A missing or empty scheme, authority or path rejects the link before any pattern runs.
        if (StringUtil.isEmpty(scheme) || StringUtil.isEmpty(authority) || StringUtil.isEmpty(path) || !SCHEME_PATTERN.matcher(scheme).matches() || !HOST_PATTERN.matcher(authority).matches()) {
            return false;
        }
        return PROJECT_FILE_PATTERN.matcher(path).matches() || PATH_PATTERN.matcher(path).matches();
    }

    @Override
    public final UrlIntentAction parse(Intent intent, Uri referrer) {
        UrlIntentAction build;
        UrlIntentAction action = null;
        if (!matches2(intent)) {
            return null;
        }
        Uri data = intent.getData();
        if (data != null && !StringUtil.isEmpty(data.getPath())) {
            String path = data.getPath();
            Matcher matcher = PATH_PATTERN.matcher(path);
            if (matcher.matches()) {
                // Dropping the leading slash turns "/versions/<id>" into "versions/<id>", the
                // prefix form that ProjectLoader switches on.
                String substring = path.substring("/".length());
                MatchResult matchResult = matcher.toMatchResult();
                UrlIntentActionBuilder builder = UrlIntentAction.builder();
                builder.galleryUrlVersion = 2;
                builder.setResourceName(substring);
                if (referrer != null) {
                    builder.referrer = AccountModelTarget.of(referrer);
                }
                if (matchResult.group(1) != null) {
                    builder.setProject(AccountModelTarget.of(substring));
                } else if (matchResult.group(2) != null) {
                    builder.collection = AccountModelTarget.of(substring);
                } else if (matchResult.group(3) != null) {
                    builder.version = AccountModelTarget.of(substring);
                } else if (matchResult.group(4) != null) {
                    builder.file = AccountModelTarget.of(substring);
                }
                build = builder.build();
            } else {
                build = null;
            }
        } else {
            build = null;
        }
        // build can only be null here when the path passed matches2 through PROJECT_FILE_PATTERN
        // alone.
        if (build != null) {
            return build;
        }
        // Fall back to the project/file link form.
        Uri data2 = intent.getData();
        if (data2 != null && !StringUtil.isEmpty(data2.getPath())) {
            String path2 = data2.getPath();
            Matcher matcher2 = PROJECT_FILE_PATTERN.matcher(path2);
            if (matcher2.matches()) {
                MatchResult matchResult2 = matcher2.toMatchResult();
                UrlIntentActionBuilder builder2 = UrlIntentAction.builder();
                builder2.galleryUrlVersion = 1;
                builder2.setResourceName(path2.substring("/".length()));
                if (referrer != null) {
                    builder2.referrer = AccountModelTarget.of(referrer);
                }
                // For "/projects/abc/files/xyz" the project becomes "projects/abc" and the file
                // becomes the whole path without its slash, "projects/abc/files/xyz". The pattern
                // has two groups, so the file is set exactly when group 2 matched.
                builder2.setProject(AccountModelTarget.of(matchResult2.group(1).substring("/".length())));
                if (matchResult2.groupCount() > 1 && matchResult2.group(2) != null) {
                    builder2.file = AccountModelTarget.of(matchResult2.group(0).substring("/".length()));
                }
                action = builder2.build();
            }
        }
        return action;
    }
}
