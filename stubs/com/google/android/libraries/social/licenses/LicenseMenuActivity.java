// Stand-in for the licenses library's LicenseMenuActivity: lists the open-source libraries the
// app ships, one a row.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LicenseMenuActivity extends Activity {
  /** The outside libraries this build ships, with their licenses. */
  private static final String[] LIBRARIES = {"javax.inject (Apache License 2.0)"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Open source licenses");
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
    setContentView(list);
  }
}
