// Stand-in for the licenses library's LicenseMenuActivity: lists the open-source libraries the
// app ships, one a row, as the app's raw resource open_source_licenses names them (one a line).
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LicenseMenuActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Open source licenses");
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readLibraries()));
    setContentView(list);
  }

  /** The app's list of libraries and their licenses; the library finds it by name. */
  private List<String> readLibraries() {
    int id = getResources().getIdentifier("open_source_licenses", "raw", getPackageName());
    List<String> libraries = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(getResources().openRawResource(id), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        if (!line.isEmpty()) {
          libraries.add(line);
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return libraries;
  }
}
