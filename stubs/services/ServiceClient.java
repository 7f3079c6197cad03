// Stand-in for a GMS service client's callback delivery: the work comes from the subclass.
package services;

public abstract class ServiceClient {
    public abstract void handleCallback();
}
