package com.lormevo.sysatia.ui.chat.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.IOException;

/**
 * Plays one chat voice at a time for all the rows. mediaPlayer is set only while a voice plays.
 */
public class VoicePlayer {

    private static VoicePlayer instance;

    public MediaPlayer mediaPlayer;

    private VoicePlayListener listener;
    private Uri voiceUri;

    public static VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /** The listener told of the voice now playing, replacing the one play was given. */
    public void setListener(VoicePlayListener listener) {
        this.listener = listener;
    }

    /** Stops any voice playing, then plays this one from the start. */
    public void play(Context context, Uri uri, VoicePlayListener listener) {
        stop();
        this.listener = listener;
        voiceUri = uri;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (VoicePlayer.this.listener != null) {
                    VoicePlayer.this.listener.onPlayComplete(voiceUri);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            release();
            ToastUtils.show(R.string.chat_voice_play_fail, 2);
            return;
        }
        mediaPlayer.start();
        listener.onPlayStart(uri);
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        release();
        if (listener != null) {
            listener.onPlayStop(voiceUri);
        }
    }

    private void release() {
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
