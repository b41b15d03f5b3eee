package com.lanvalio.wszjt.easyphotos.models;

import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;

// SHELL: to be written.
public class Setting {
    public static ImageEngine imageEngine = null;
}
