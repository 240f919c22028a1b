/*
 * Runs the home screen: the camera, gallery and my-creations buttons each play a short Tada
 * animation and act when it ends, asking for camera and storage permissions first on Android M and
 * later. A gallery pick or camera shot comes back through onActivityResult, which finds a file
 * path and opens StartCropActivity with it under the "picture" extra; the camera path is kept in
 * cameraImagePath and saved across recreation. Where an interstitial is loaded and the network is
 * up, the gallery and my-creations paths first show a progress dialog for half a second and then
 * the ad, and go on only when the ad is dismissed. Back presses count toward an occasional rating
 * prompt kept in shared preferences.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.CrashReporter;
import unnamed.InterstitialAdManager;
import unnamed.AdsInitializer;
import unnamed.NativeAdLoader;
import unnamed.NetworkUtils;
import unnamed.PushNotifications;
import unnamed.ReporterKit;

public class HomeActivity extends BaseActivity
{
    /**
     * Default shared preferences holding ratingGiven and ratingCnt; assigned, like the two
     * buttons, only on the onCreate branch where setup goes on.
     */
    public SharedPreferences prefs;
    public ImageView cameraButton, galleryButton;
    /**
     * Absolute path of the file the camera app is told to write into; read back when request code
     * 2 returns, because that result carries no path.
     */
    public String cameraImagePath;
    /**
     * Interstitial manager created in onCreate; when it is null or has no ad loaded, the user is
     * sent on without an ad.
     */
    public InterstitialAdManager adHelper;

    /**
     * Requests CAMERA and then WRITE_EXTERNAL_STORAGE in that order, so in
     * onRequestPermissionsResult grantResults[0] is the camera answer and the last entry is the
     * storage answer; code 101 means the gallery was waiting and 102 the camera.
     */
    public static void requestCameraAndStorage(HomeActivity homeActivity, int requestCode)
    {
        ActivityCompat.requestPermissions(homeActivity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. Otherwise it points the camera at
     * temp.jpg in the external storage root through the app's FileProvider (authority is the
     * package name plus ".provider") and starts it with request code 2; every call targets that
     * same file name.
     */
    public void launchCamera()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            File photoFile = null;
            try
            {
                // Only the path is built here; the file itself is left for the camera app to
                // write.
                photoFile = new File(new File(Environment.getExternalStorageDirectory().toString()), "temp.jpg");
                cameraImagePath = photoFile.getAbsolutePath();
            } catch (Exception e)
            {
                Toast.makeText(HomeActivity.this, "Error occurred while creating the File", Toast.LENGTH_SHORT).show();
            }

            if(photoFile!=null && cameraImagePath!=null) {
                Uri photoURI = FileProvider.getUriForFile(HomeActivity.this, getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // On Lollipop and older the URI is also set as clip data with read and write grant
                // flags, so the camera app is granted access to write through the provider.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.setClipData(ClipData.newRawUri("",photoURI));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(takePictureIntent,2);
            }else {
                Toast.makeText(HomeActivity.this, "Error occurred while creating the File", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery pick. The content URI is turned into a file path by
        // reading its MediaStore DATA column, because StartCropActivity is handed a path string,
        // not a URI.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImageURI = data.getData();
            String[] imagePathColoumn = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImageURI, imagePathColoumn, null, null, null);
            // A null cursor ends in the same no-image toast as a null path.
            if (c != null) {
                int coloumnIndex = c.getColumnIndex(imagePathColoumn[0]);
                String picturePath = c.moveToFirst() && coloumnIndex >= 0 ? c.getString(coloumnIndex) : null;
                c.close();
                // A null path, from an empty result or a provider without a DATA column, shows the
                // no-image toast instead of opening the crop screen.
                if (picturePath != null) {
                    // The crop screen opens at once when there is no ad manager, no network or no
                    // loaded ad; only when all three are ready does it wait behind the ad. An
                    // exception anywhere in this chain is printed and nothing opens.
                    try {
                        if (adHelper != null)
                        {
                            if (NetworkUtils.isNetworkAvailable(this))
                            {
                                if (adHelper.isAdLoaded()) {
                                    // Carried into the task and handed to the crop screen once the
                                    // ad closes.
                                    final String finalPicturePath = picturePath;
                                    AsyncTask<Void,Void,Void> asyncTask = new AsyncTask<Void, Void, Void>() {

                                        // Built when the task object is created here on the UI
                                        // thread, so onPreExecute can show it straight away.
                                        public ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);

                                        @Override
                                        public void onPreExecute() {
                                            super.onPreExecute();
                                            progressDialog.setTitle("Showing Ads");
                                            progressDialog.setMessage("Please Wait...");
                                            progressDialog.setCancelable(false);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public Void doInBackground(Void... voids) {
                                            try {
                                                // Keeps the dialog on screen for 500 ms without
                                                // blocking the UI thread; no other work is done
                                                // here.
                                                Thread.sleep(500);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }

                                        @Override
                                        public void onPostExecute(Void aVoid) {
                                            super.onPostExecute(aVoid);
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            try {
                                                if(adHelper != null){
                                                    // The crop screen opens from onDismissAd, so it
                                                    // appears only after the user closes the ad; if the
                                                    // ad never reports a dismissal, the screen does not
                                                    // open.
                                                    adHelper.showAd(new InterstitialAdManager.AdListener() {
                                                        @Override
                                                        public void onDismissAd() {
                                                            Intent intent = new Intent(HomeActivity.this, StartCropActivity.class);
                                                            intent.putExtra("picture", finalPicturePath);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };

                                    asyncTask.execute();
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), StartCropActivity.class);
                                    intent.putExtra("picture", picturePath);
                                    startActivity(intent);
                                }
                            }else {
                                Intent intent = new Intent(getApplicationContext(), StartCropActivity.class);
                                intent.putExtra("picture", picturePath);
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(getApplicationContext(), StartCropActivity.class);
                            intent.putExtra("picture", picturePath);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    String sText = getString(R.string.no_image);
                    Toast.makeText(this, sText, Toast.LENGTH_SHORT).show();
                }
            } else {
                String sText = getString(R.string.no_image);
                Toast.makeText(this, sText, Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {


            Intent intent = new Intent(getApplicationContext(), StartCropActivity.class);
            intent.putExtra("picture", cameraImagePath);
            startActivity(intent);

        }
    }

    @Override
    public void onBackPressed() {
        // Once the user has tapped okay on the prompt, back just closes the screen.
        if(prefs.getBoolean("ratingGiven",false)){
            finish();
        }else if (prefs.getInt("ratingCnt",0) == AppConstants.RATING_PROMPT_COUNT||prefs.getInt("ratingCnt",0) == 0) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ratingCnt",1);
            editor.apply();
            Dialog ratingDialog = new Dialog(HomeActivity.this);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setContentView(R.layout.rate_d);


            try {
                // Clears the dialog window's default background; a NullPointerException from a
                // missing window is caught so the prompt still shows.
                ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            Button cancel = (Button) ratingDialog.findViewById(R.id.cancel);
            Button okay = (Button) ratingDialog.findViewById(R.id.okay);
            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ratingDialog.dismiss();
                    prefs.edit().putBoolean("ratingGiven", true).apply();

                    String url = "market://details?id=" + getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    finish();

                }
            });

            // Cancel closes the screen without setting ratingGiven, so the prompt comes back when
            // the count next reaches the constant.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            ratingDialog.show();
        }else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ratingCnt",prefs.getInt("ratingCnt",0)+1);
            editor.apply();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved in onSaveInstanceState, so a shot taken while the
        // system recreated this activity still finds its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        try {
            // Sets up the crash reporter with one Crashlytics kit; a builder that already has kits
            // throws, and the double-checked lock on CrashReporter.class sets the shared instance
            // only when none is set yet. Any failure is printed and startup goes on.
            CrashReporter.Builder builder = new CrashReporter.Builder(this);
            ReporterKit[] kits = {new Crashlytics()};
            if (builder.kits != null) {
                throw new IllegalStateException("Kits already set.");
            }
            builder.kits = kits;
            builder.kitsSet = true;
            CrashReporter crashReporter = builder.build();
            if (CrashReporter.instance == null) {
                synchronized (CrashReporter.class) {
                    if (CrashReporter.instance == null) {
                        CrashReporter.setInstance(crashReporter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Turns push notifications on in Notification display mode, with
            // displayOptionCarryOver cleared on the builder returned by currentBuilder() before
            // init; failures are printed and do not stop startup.
            PushNotifications.Builder pushBuilder = PushNotifications.newBuilder(this);
            PushNotifications.DisplayOption displayOption = PushNotifications.DisplayOption.Notification;
            PushNotifications.currentBuilder().displayOptionCarryOver = false;
            pushBuilder.displayOption = displayOption;
            pushBuilder.enabled = true;
            pushBuilder.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_home);
        // Ads are initialised and the native ad and interstitial loaded before the permission
        // check, so they start even when the activity hands over to RequestPermissionsActivity.
        AdsInitializer.initialize(HomeActivity.this,"ca-app-pub-0000000000000000~0000000000");
        TemplateView templateView = findViewById(R.id.my_template);
        NativeAdLoader nativeLoader = new NativeAdLoader(HomeActivity.this);
        nativeLoader.load(templateView);
        adHelper = new InterstitialAdManager(HomeActivity.this, true);
        // Below M, permissions are granted at install and setup runs directly. From M on,
        // ensurePermissions returns true when read or write storage is missing; it has then
        // started RequestPermissionsActivity with this intent and finished this one, so the
        // buttons are left unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !RequestPermissionsActivity.ensurePermissions(this)) {

            prefs =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            cameraButton = findViewById(R.id.btn_camera);
            galleryButton = findViewById(R.id.btn_gallery);
            cameraButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Each button acts in onAnimationEnd, so the action runs only after its 200 ms
                    // Tada animation finishes.
                    YoYo.with(Techniques.Tada)
                            .duration(200)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(new AccelerateDecelerateInterpolator())
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation)
                                {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        launchCamera();

                                    }
                                    else {
                                        // checkSelfPermission gives 0 for granted and -1 for
                                        // denied, so the sum is 0 only when both are granted;
                                        // camera 0 plus storage -1 gives -1 and asks again with
                                        // request code 102.
                                        int writePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                                        int cameraPermission = checkSelfPermission("android.permission.CAMERA");
                                        if ((cameraPermission + writePermission) != 0) {
                                            requestCameraAndStorage(HomeActivity.this, 102);
                                        } else {
                                            launchCamera();
                                        }
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .playOn(cameraButton);
                }
            });
            galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YoYo.with(Techniques.Tada)
                            .duration(200)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(new AccelerateDecelerateInterpolator())
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                                        galleryIntent.setType("image/*");
                                        startActivityForResult(galleryIntent, 1);
                                    } else {
                                        int writePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                                        int cameraPermission = checkSelfPermission("android.permission.CAMERA");
                                        // Unlike the camera, the gallery opens when either
                                        // permission is granted; only when both are denied does it
                                        // ask, with request code 101.
                                        if (writePermission == PackageManager.PERMISSION_GRANTED || cameraPermission == PackageManager.PERMISSION_GRANTED)
                                        {
                                            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                                            galleryIntent.setType("image/*");
                                            startActivityForResult(galleryIntent, 1);
                                        } else {
                                            requestCameraAndStorage(HomeActivity.this, 101);
                                        }
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .playOn(galleryButton);
                }
            });
            findViewById(R.id.btn_mycreation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YoYo.with(Techniques.Tada)
                            .duration(200)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(new AccelerateDecelerateInterpolator())
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @SuppressLint("StaticFieldLeak")
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Same ad gate as the gallery result: with an ad manager,
                                    // network and a loaded ad, the ad is shown after the 500 ms
                                    // dialog and openMyCreations runs when it is dismissed;
                                    // otherwise openMyCreations runs at once.
                                    try {
                                        if (adHelper != null) {
                                            if (NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
                                                if (adHelper.isAdLoaded()) {
                                                    AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

                                                        public ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);

                                                        @Override
                                                        public void onPreExecute() {
                                                            super.onPreExecute();
                                                            progressDialog.setTitle("Showing Ads");
                                                            progressDialog.setMessage("Please Wait...");
                                                            progressDialog.setCancelable(false);
                                                            progressDialog.show();
                                                        }

                                                        @Override
                                                        public Void doInBackground(Void... voids) {
                                                            try {
                                                                Thread.sleep(500);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return null;
                                                        }

                                                        @Override
                                                        public void onPostExecute(Void aVoid) {
                                                            super.onPostExecute(aVoid);
                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            try {
                                                                if (adHelper != null) {
                                                                    adHelper.showAd(new InterstitialAdManager.AdListener() {
                                                                        @Override
                                                                        public void onDismissAd() {
                                                                            openMyCreations();

                                                                        }
                                                                    });
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    };

                                                    asyncTask.execute();
                                                } else {
                                                    openMyCreations();
                                                }
                                            } else {
                                                openMyCreations();
                                            }
                                        } else {
                                            openMyCreations();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .playOn(findViewById(R.id.btn_mycreation));
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera result carries no path, so it must outlive a recreated activity.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, and nothing happens. Each code
        // resumes the action that asked: 101 the gallery, 102 the camera, 103 My Photos.
        if (grantResults != null && grantResults.length > 0) {
            switch (requestCode) {
                case 101:
                    // As on the gallery button, either camera or storage being granted is enough.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // After a grant the gallery opens through a chooser titled "Select picture
                        // using", not the direct ACTION_PICK the button uses; both return with
                        // request code 1.
                        startActivityForResult(Intent.createChooser(intent, "Select picture using"), 1);
                        return;
                    }
                    Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
                    return;
                case 102:
                    // Only the camera answer decides here, at index 0 because every request path
                    // lists CAMERA first.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                        return;
                    }
                    Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
                    return;
                case 103:
                    // As with 102, only the camera answer at index 0 decides whether My Photos
                    // opens.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(this, Activity_MyPhotosactivity.class));
                        return;
                    }
                    Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Opens Activity_MyPhotosactivity at once below M. From M on it first requests camera and
     * storage with code 103 unless both are granted, using the same zero-sum test as the camera
     * button.
     */
    public void openMyCreations() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(new Intent(this, Activity_MyPhotosactivity.class));
            return;
        }
        int writePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission = checkSelfPermission("android.permission.CAMERA");
        if ((cameraPermission + writePermission) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
        } else {
            startActivity(new Intent(this, Activity_MyPhotosactivity.class));
        }
    }
}
