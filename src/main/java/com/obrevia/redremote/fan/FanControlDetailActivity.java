package com.obrevia.redremote.fan;

import com.obrevia.redremote.aircond.AirControlDetailActivity;

// The control screen of a fan remote, as AirControlDetailActivity shows it.
public class FanControlDetailActivity extends AirControlDetailActivity {
}
