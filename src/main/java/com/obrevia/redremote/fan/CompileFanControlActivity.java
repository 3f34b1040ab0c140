package com.obrevia.redremote.fan;

import com.obrevia.redremote.aircond.CompileAirCongActivity;

// Edits a fan remote's name, as CompileAirCongActivity does.
public class CompileFanControlActivity extends CompileAirCongActivity {
}
