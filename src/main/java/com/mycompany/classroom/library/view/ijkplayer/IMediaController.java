/*
 * Declares the controller operations a video view relies on: show or hide controls, optionally
 * with a timeout, and bind an anchor view and player.
 */
package com.mycompany.classroom.library.view.ijkplayer;

import android.view.View;
import android.widget.MediaController;

/**
 * 视频控制器中需要暴露的方法
 */
public interface IMediaController {

  void hide();

  boolean isShowing();

  void setAnchorView(View view);

  void setEnabled(boolean enabled);

  void setMediaPlayer(MediaController.MediaPlayerControl player);

  void show();

  void show(int timeout);

  void showOnce(View view);
}
