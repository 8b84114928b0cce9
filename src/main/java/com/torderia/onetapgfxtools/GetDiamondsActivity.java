/*
 * Runs a screen with two button pairs. Pressing the first button of a pair shows an "Unlocking..."
 * progress dialog for about three seconds and swaps in its "on" twin. Either "on" button opens a
 * dialog with a country spinner and an ID field. An ID of at least four characters replaces that
 * dialog with a success dialog, whose button shows an interstitial ad through the application
 * object. onCreate binds the views before SetClickEvent attaches listeners that read them, then
 * fills the Banner4 layout with a banner ad.
 */
package com.torderia.onetapgfxtools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class GetDiamondsActivity
  extends AppCompatActivity
{
  /**
   * Each pair is swapped on press: the plain button is hidden with GONE and its "on" twin made
   * visible, so later presses reach the "on" listener.
   */
  Button btn_giveway;
  Button btn_giveway_on;
  Button btn_radeem;
  Button btn_radeem_on;
  EditText ff_id;
  MyApplication myApplication;
  /**
   * Held in fields so the inner click listeners can dismiss the dialog they belong to.
   */
  Dialog radeem_dialog;
  RelativeLayout relativeLayout;
  Spinner sp;
  Dialog success_dialog;
  Toolbar toolbar;
  
  private void ShowBanner()
  {
    relativeLayout = findViewById(R.id.Banner4);
    // Casts the application context to MyApplication, so the manifest must name that class as the
    // application or this throws ClassCastException.
    myApplication = (MyApplication)getApplicationContext();
    myApplication.ShowBannerAd(relativeLayout);
  }
  
  private void ShowInterstitial()
  {
    myApplication = (MyApplication)getApplicationContext();
    myApplication.ShowInterstitialAd(this);
  }
  
  private void SetClickEvent()
  {
    btn_giveway.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        final ProgressDialog progressDialog = new ProgressDialog(GetDiamondsActivity.this);
        progressDialog.setTitle("Unlocking...");
        progressDialog.show();
        btn_giveway.setVisibility(View.GONE);
        btn_giveway_on.setVisibility(View.VISIBLE);
        // Close the progress dialog after a fixed delay
        new Thread()
        {
          public void run()
          {
            super.run();
            try
            {
              // Sleeps 3000 ms on a new thread, keeping the UI thread free; the isShowing check
              // skips the dismiss if the dialog is already closed, for example by a back press.
              Thread.sleep(3000L);
              if (progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
          }
        }.start();
      }
    });
    // Same three-second flow as the giveaway button, applied to the redeem pair.
    btn_radeem.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        final ProgressDialog progressDialog = new ProgressDialog(GetDiamondsActivity.this);
        progressDialog.setTitle("Unlocking...");
        progressDialog.show();
        btn_radeem.setVisibility(View.GONE);
        btn_radeem_on.setVisibility(View.VISIBLE);
        new Thread()
        {
          public void run()
          {
            super.run();
            try
            {
              Thread.sleep(3000L);
              if (progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
          }
        }.start();
      }
    });
    // Both "on" buttons open the same participate dialog, which is built anew on each press.
    btn_giveway_on.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SetParticipateDialog();
      }
    });
    btn_radeem_on.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SetParticipateDialog();
      }
    });
  }
  
  private void SetParticipateDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Inflated with a null parent because the AlertDialog supplies the container;
    // setCancelable(false) leaves the participate button as the only way out.
    View view = getLayoutInflater().inflate(R.layout.radeem_dialog, null);
    builder.setView(view).setCancelable(false);
    sp = view.findViewById(R.id.sp_country);
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.countries_array, android.R.layout.simple_list_item_1);
    adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
    sp.setAdapter(adapter);
    radeem_dialog = builder.create();
    radeem_dialog.show();
    // A transparent window background lets the inflated layout's own background show without the
    // default dialog frame.
    radeem_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ff_id = view.findViewById(R.id.freefire_id);
    view.findViewById(R.id.btn_participate).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Empty text also has length below four, so "123" (length 3) sets the error and keeps the
        // dialog open, while "1234" passes.
        if (ff_id.getText().toString().isEmpty() | ff_id.getText().toString().length() < 4)
        {
          ff_id.setError("Freefire ID is Incorrect!!");
          return;
        }
        radeem_dialog.dismiss();
        SetSuccessDialog();
      }
    });
  }
  
  private void SetSuccessDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View view = getLayoutInflater().inflate(R.layout.success_dialog, null);
    builder.setView(view).setCancelable(false);
    success_dialog = builder.create();
    success_dialog.show();
    success_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    view.findViewById(R.id.btn_success).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The interstitial is requested before the success dialog is dismissed.
        ShowInterstitial();
        success_dialog.dismiss();
      }
    });
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_diamonds);
    toolbar = findViewById(R.id.toolbar);
    btn_giveway = findViewById(R.id.btn_giveway);
    btn_radeem = findViewById(R.id.btn_radeem);
    btn_giveway_on = findViewById(R.id.btn_giveway_on);
    btn_radeem_on = findViewById(R.id.btn_radeem_on);
    // The toolbar's navigation icon behaves like the system back button.
    toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        onBackPressed();
      }
    });
    // Must follow the findViewById calls above, since the listeners it sets are attached to those
    // fields.
    SetClickEvent();
    ShowBanner();
  }
}
