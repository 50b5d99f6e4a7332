package com.bellalix.template.module.launch;

/**
 * INTERIM, so that PlaqueConfigManager builds before the launch screen is joined: only the field it
 * reads. The next commits of the launch issue replace this file with the joined LaunchActivity.
 */
public class LaunchActivity {
    public static long splashStartTime = 0L;
}
