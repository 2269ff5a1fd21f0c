/*
 * Declares an empty class, with no properties or behaviour.
 */
package app.belvolio.providers.piped.models

class Session
