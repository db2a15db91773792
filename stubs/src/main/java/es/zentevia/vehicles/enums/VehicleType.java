// Stand-in for the vehicles plug-in's VehicleType.
package es.zentevia.vehicles.enums;

public enum VehicleType {
    TRAIN, TANK, RAFT, PLANE, PARACHUTE, HELICOPTER, CAR, BIKE, SUBMARINE, BROOM;

    public String getConfigName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }
}
