/*
 * Wraps one AlertDialog, built from the loader_dialog layout, that callers show and hide as a
 * loading indicator. The dialog is created once in the constructor and then reused. Each toggle
 * checks whether the dialog is already showing before acting.
 */
package app.reward;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.R;

public class LoaderDialog {
    public AlertDialog dialog ;
    public LoaderDialog(Activity activity, boolean  cancelable){
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.loader_dialog,null);
        alert.setView(view);
        dialog = alert.create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
    }
    public void showLoader(){
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }
    public void hideLoader(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
