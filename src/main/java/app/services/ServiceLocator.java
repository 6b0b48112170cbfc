package app.services;

import app.ads3.ExposureService;

/** The ads SDK's shared services. */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public ExposureService exposureService = new ExposureService();
}
