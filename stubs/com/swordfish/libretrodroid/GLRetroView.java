// Stand-in for LibretroDroid's GLRetroView, the emulator core and its renderer. It runs no game:
// it keeps the input it is sent (the keys held on each port, the last stick position) as its
// state, and every input it receives, in order, in `received`.
package com.swordfish.libretrodroid;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class GLRetroView extends View {
    // port << 16 | keyCode of each key held down
    public final TreeSet<Integer> heldKeys = new TreeSet<>();
    public float motionX;
    public float motionY;
    public final List<String> received = new ArrayList<>();
    private int frameSpeed = 1;
    private boolean audioEnabled = true;

    public GLRetroView(Context context) {
        super(context);
    }

    public void sendKeyEvent(int action, int keyCode) {
        sendKeyEvent(action, keyCode, 0);
    }

    public void sendKeyEvent(int action, int keyCode, int port) {
        received.add("key " + action + " " + keyCode + " " + port);
        if (action == KeyEvent.ACTION_DOWN) {
            heldKeys.add(port << 16 | keyCode);
        } else if (action == KeyEvent.ACTION_UP) {
            heldKeys.remove(port << 16 | keyCode);
        }
    }

    public void sendMotionEvent(int source, float x, float y) {
        received.add("motion " + source + " " + x + " " + y);
        motionX = x;
        motionY = y;
    }

    public int getFrameSpeed() {
        return frameSpeed;
    }

    public void setFrameSpeed(int frameSpeed) {
        this.frameSpeed = frameSpeed;
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public byte[] serializeState() {
        ByteBuffer state = ByteBuffer.allocate(12 + 4 * heldKeys.size());
        state.putInt(heldKeys.size());
        for (int key : heldKeys) {
            state.putInt(key);
        }
        return state.putFloat(motionX).putFloat(motionY).array();
    }

    public void unserializeState(byte[] bytes) {
        ByteBuffer state = ByteBuffer.wrap(bytes);
        heldKeys.clear();
        for (int i = state.getInt(); i > 0; i--) {
            heldKeys.add(state.getInt());
        }
        motionX = state.getFloat();
        motionY = state.getFloat();
    }

    public void reset() {
        heldKeys.clear();
        motionX = 0f;
        motionY = 0f;
    }
}
