package com.obrevia.redremote.box;

import com.obrevia.redremote.aircond.AirControlDetailActivity;

// The control screen of a TV box remote, as AirControlDetailActivity shows it.
public class BoxControlDetailActivity extends AirControlDetailActivity {
}
