/*
 * Android activity that adds nothing and runs entirely on Capacitor's BridgeActivity behavior.
 */
package cn.solberia.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
