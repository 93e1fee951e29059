package com.lormevo.sysatia.ui.chat.audio;

import android.net.Uri;

/**
 * What VoicePlayer tells the row whose voice it plays.
 */
public interface VoicePlayListener {

    void onPlayStart(Uri voiceUri);

    /** The voice was stopped before its end. */
    void onPlayStop(Uri voiceUri);

    void onPlayComplete(Uri voiceUri);
}
