/*
 * Declares the single hook invoked once a web call's result is stored.
 */
package dornenor.com.drivemobile.services;

interface ICallbackListenener {
    void callback();
}
