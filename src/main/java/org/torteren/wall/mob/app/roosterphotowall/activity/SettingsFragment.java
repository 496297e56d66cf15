/*
 * A settings screen that shows the app's version name and wires three actions: clearing the image
 * cache, reopening the consent form held by MainActivity, and sending feedback by email. The
 * inflated view is stored in a field, so inflation, lookups and listener setup happen only on the
 * first onCreateView. The three click listeners are attached in setupActions, which must run after
 * the views are found.
 */
package org.torteren.wall.mob.app.roosterphotowall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyTools;

public class SettingsFragment extends Fragment {
private View rootView = null ;
    private TextView clearCacheTextView;
    private LinearLayout feedBackLayout ;
    private TextView versionNameTextView ;
    private TextView consentTextView ;
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_settings, container, false);
            versionNameTextView = rootView.findViewById(R.id.versionNameTextView) ;
            // setup version Information
            String versionName;
            try {
                versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Falls back to the fixed text "1.0" when the package lookup fails.
                versionName = "1.0";

            }
            versionNameTextView.setText(versionName);

            clearCacheTextView = rootView.findViewById(R.id.clearCacheTextView) ;
            consentTextView = rootView.findViewById(R.id.consentTextView) ;
            feedBackLayout = rootView.findViewById(R.id.feedbackLayout) ;

            setupActions();
        }
        return rootView;
    }
      private void setupActions(){

          clearCacheTextView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  clearCache();
              }
          });
          consentTextView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  // Relies on MainActivity having a live static instance when the consent row is
                  // tapped.
                  MainActivity.getInstance().loadConsentForm();

              }
          });
          feedBackLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  sendFeedBack();
              }
          });


      }

    /**
     * To clear cache Image
     */
    public void clearCache() {
        // Targets only the "picasso-cache" folder inside the app's cache directory. When that
        // folder is missing or is not a directory, nothing is deleted and no toast is shown.
        File dir = new File(MyApplication.getInstance().getCacheDir(), "picasso-cache");
        if (dir.exists() && dir.isDirectory()) {
            MyTools.deleteDirectoryTree(dir);
            Toast.makeText(getActivity(), MyApplication.getInstance().getString(R.string.cashe_title), Toast.LENGTH_SHORT).show();
        }
    }
    public void sendFeedBack(){
        String subject = "FEED_BACK_"+getString(R.string.app_name);
        String  feedbackDescription = MyApplication.getInstance().getString(R.string.feedback_description);
        String chooserTitle = MyApplication.getInstance().getString(R.string.chooser_title);
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject is
        // "FEED_BACK_" followed by the app name.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:feedback@mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
         emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackDescription);
        startActivity(Intent.createChooser(emailIntent, chooserTitle));
    }

}
