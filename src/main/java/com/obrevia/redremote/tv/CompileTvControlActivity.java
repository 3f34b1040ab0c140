package com.obrevia.redremote.tv;

import com.obrevia.redremote.aircond.CompileAirCongActivity;

// Edits a TV box remote's name, as CompileAirCongActivity does.
public class CompileTvControlActivity extends CompileAirCongActivity {
}
