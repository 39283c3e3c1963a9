package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.onboarding.OnboardingPageFragment;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

/**
 * Pager adapter of the onboarding screen: four pages, one per permission step that
 * OnboardingActivity asks on its next button (location, media and notifications, camera and
 * phone, microphone). Each page is an OnboardingPageFragment reading its title, description and
 * image from the arguments "param1", "param2" and "param3".
 */
public final class PanelState extends FragmentPagerAdapter {
    public final OnboardingActivity activity;

    private static final String[] TITLES = {
            "Izin Lokasi",
            "Izin Media & Notifikasi",
            "Izin Kamera & Telepon",
            "Izin Mikrofon"
    };

    private static final String[] DESCRIPTIONS = {
            "Aplikasi memerlukan akses lokasi untuk mencatat posisi Anda saat patroli dan di setiap checkpoint.",
            "Aplikasi memerlukan akses foto, video dan notifikasi untuk melampirkan bukti laporan dan menerima pemberitahuan.",
            "Aplikasi memerlukan akses kamera untuk mengambil foto dan memindai QR checkpoint.",
            "Aplikasi memerlukan akses mikrofon untuk merekam catatan suara pada laporan."
    };

    private static final int[] IMAGES = {
            R.drawable.ic_onboarding_location,
            R.drawable.ic_onboarding_media,
            R.drawable.ic_onboarding_camera,
            R.drawable.ic_onboarding_mic
    };

    public PanelState(FragmentManager fragmentManager, OnboardingActivity activity) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        OnboardingPageFragment page = new OnboardingPageFragment();
        Bundle args = new Bundle();
        args.putString("param1", TITLES[position]);
        args.putCharSequence("param2", DESCRIPTIONS[position]);
        args.putInt("param3", IMAGES[position]);
        page.setArguments(args);
        return page;
    }
}
