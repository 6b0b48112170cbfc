package app.ads3;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface SignalSource {
    void onTouch(MotionEvent event);
    void reset();
    JSONObject getJson();
    JSONObject getDebugJson();
}
