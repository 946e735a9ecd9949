package com.garlevel.fs_plus.system.activity

import com.luck.lib.camerax.PictureCameraActivity

/**
 * The app's own entry of the picture selector's camera screen (MediaPickHelper starts it with the
 * extras SimpleCameraX sets), so it runs under the app's theme and manifest entry.
 */
class MPictureCameraActivity : PictureCameraActivity()
