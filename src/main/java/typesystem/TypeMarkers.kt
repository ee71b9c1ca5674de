package typesystem

// Marker types TypeSystemContext names that kotlin-reflect's model package does not hold.
interface TypeParameterDescriptorMarker

interface FlexibleTypeBoundsMarker

interface CapturedTypeProjectionMarker
