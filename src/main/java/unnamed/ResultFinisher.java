/*
 * On any result, hands the host activity's stored result back to the caller and closes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class ResultFinisher implements ResultCallback {

    public final ResultHolder activityHolder;


    public  ResultFinisher(ResultHolder holder){

        this.activityHolder = holder;

    }
    @Override
    public void onResult(Result result) {
        finishWithResult();
    }

    public void finishWithResult() {
        // beforeFinish runs first. The result is then put under the "myResult" extra, set with
        // RESULT_OK and logged, and finish comes last.
        CommonUtils.beforeFinish();
        Intent intent = new Intent();
        intent.putExtra("myResult",activityHolder.host.activity.result);

        // setResult must come before finish for the calling activity to receive this intent.
        activityHolder.host.activity.setResult(Activity.RESULT_OK, intent);
        Log.d("V1_Original : ", " : "+activityHolder.host.activity.result);
        activityHolder.host.activity.finish();

    }
}
