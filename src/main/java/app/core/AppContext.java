package app.core;

import e.B.b.ui.AppInitializer;

/**
 * The application context holder under another name: getContext() is AppInitializer's.
 */
public class AppContext extends AppInitializer {
}
