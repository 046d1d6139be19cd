/*
 * Shows nothing but a CustomView1, which fills the whole content view.
 */
package com.belvomex.ecu;

import android.app.Activity;
import android.os.Bundle;

public class SignActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new CustomView1(this));
  }
}
