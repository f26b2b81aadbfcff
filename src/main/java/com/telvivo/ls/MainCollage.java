package com.telvivo.ls;

import com.oblevo.gridcamera.MainCollageCamera;

/** The collage editor opened on a frame template: its statics are the editor's own. */
public class MainCollage extends MainCollageCamera {
}
