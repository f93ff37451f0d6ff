/*
 * Callback interface with two methods, one passed an error text and one a completion value.
 */
package com.dormedex.quexopaapp;

public interface TwitterAuthListener {

	
	public void onError(String error);
	
	public void onComplete(String values);
	
}
