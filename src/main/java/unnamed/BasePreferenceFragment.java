package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

/**
 * A settings screen: a subclass loads its preferences into prefManager in loadPreferences, and
 * they are shown as a list of rows, each with its title and summary; tapping a row clicks it.
 */
public abstract class BasePreferenceFragment extends ActivityFragment {
    /** The argument naming the nested screen to show; without it the whole screen is shown. */
    public static final String ARG_ROOT_KEY = "root_key";

    public PreferenceScreenManager prefManager;
    /** Set once a screen was loaded. */
    public boolean havePrefs;
    /** Set once the view exists; from then on a newly loaded screen is bound by a message. */
    public boolean initDone;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        bindPreferences();
        return true;
    });
    private LinearLayout list;

    /** Loads the screen with this key (null for the root) into prefManager.currentScreen. */
    public abstract void loadPreferences(String preferenceKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefManager = new PreferenceScreenManager(requireContext());
        loadPreferences(arguments == null ? null : arguments.getString(ARG_ROOT_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onDestroyView() {
        list = null;
    }

    public final PreferenceScreen getPreferenceScreen() {
        return prefManager.currentScreen;
    }

    public final Preference findPreference(CharSequence key) {
        PreferenceScreen screen = getPreferenceScreen();
        return screen == null ? null : screen.findPreference(key);
    }

    /** Shows the current screen's preferences, one row each. */
    public final void bindPreferences() {
        PreferenceScreen screen = getPreferenceScreen();
        if (list == null || screen == null) {
            return;
        }
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // A switch is a checked row; any other preference shows its title and summary.
            View row = inflater.inflate(preference instanceof SwitchPreference
                    ? android.R.layout.simple_list_item_checked : android.R.layout.simple_list_item_2, list, false);
            showPreference(row, preference);
            preference.changeListener = () -> showPreference(row, preference);
            row.setOnClickListener(v -> {
                preference.performClick();
                showPreference(row, preference);
            });
            list.addView(row);
        }
    }

    private static void showPreference(View row, Preference preference) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(preference.getTitle());
        if (preference instanceof SwitchPreference) {
            ((CheckedTextView) row.findViewById(android.R.id.text1)).setChecked(((SwitchPreference) preference).isChecked());
        } else {
            ((TextView) row.findViewById(android.R.id.text2)).setText(preference.getSummary());
        }
    }
}
