package symevan;

// simple unchecked exception without extra state
public class EmptyQueueException extends RuntimeException { }
