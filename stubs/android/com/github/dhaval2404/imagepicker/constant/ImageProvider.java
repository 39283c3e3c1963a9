// Stand-in for com.github.dhaval2404.imagepicker.constant.ImageProvider (Dhaval2404 ImagePicker), which is
// not served here: where the picked image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
