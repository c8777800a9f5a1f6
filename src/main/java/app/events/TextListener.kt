/*
 * Single-method callback interface through which implementers receive a text string.
 */
package app.events

interface TextListener
{
	fun onText(text: String)
}
