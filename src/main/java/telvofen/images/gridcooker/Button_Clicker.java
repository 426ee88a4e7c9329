package telvofen.images.gridcooker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the editor for a tapped grid thumbnail. The thumbnail's content description is
 * "tabs*index": tabs picks the editor for that many photos, and the whole text goes to it as the
 * extra "methodName".
 */
public class Button_Clicker implements View.OnClickListener {

    private final Activity activity;

    public Button_Clicker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String methodName = v.getContentDescription().toString();
        Class<?> editor;
        switch (methodName.substring(0, methodName.indexOf("*"))) {
            case "2":
                editor = DisplayActivity.class;
                break;
            case "3":
                editor = DisplayActivity3.class;
                break;
            case "4":
                editor = DisplayActivity4.class;
                break;
            default:
                editor = DisplayActivity5.class;
                break;
        }
        Intent intent = new Intent(activity, editor);
        intent.putExtra("methodName", methodName);
        activity.startActivity(intent);
    }
}
